/*
 * Single-method callback that hands the chosen OnboardingPage to its implementer.
 */
package app.callback;

public interface SelectionCallback {
    void select(OnboardingPage onboardingPage);
}
