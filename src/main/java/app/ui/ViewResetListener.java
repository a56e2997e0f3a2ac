package app.ui;

import n1.d0_2;

/**
 * Called with the holder whose view should be reset.
 */
public interface ViewResetListener
{
    void onReset(d0_2 holder);
}
