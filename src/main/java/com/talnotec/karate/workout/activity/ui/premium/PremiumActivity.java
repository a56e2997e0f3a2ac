/*
 * Inflates the premium layout, wires the three plan rows to one click handler and registers four
 * PremiumViewObserver kinds: 0 for the in-app details, 1 for the local plan choice, 2 for the
 * subscription details and 3 for the purchase result. A tap first stores the plan index in
 * selectedPlan and then asks the view model to start billing for that row's product. This order
 * marks the choice before the billing screen opens.
 */
package com.talnotec.karate.workout.activity.ui.premium;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.databinding.ActivityPremiumBinding;

import app.premium.PremiumViewModel;
import app.premium.PremiumViewObserver;

import storage.AdHelper;

/**
 * Premium offers: the monthly and yearly subscriptions and the lifetime purchase. Tapping a plan
 * marks it and starts its purchase; the badge and the stored premium flag follow the billing
 * answer.
 */
public class PremiumActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityPremiumBinding binding;
    public AdHelper localDatabaseHandler;
    public PremiumViewModel viewModel;
    /**
     * Holds the plan index chosen on this screen (0, 1 or 2 in row order). It has no value until
     * the first tap, so observer kind 1 is not called before then.
     */
    public final MutableLiveData<Integer> selectedPlan = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        localDatabaseHandler = AdHelper.getInstance(this);
        viewModel = new ViewModelProvider(this).get(PremiumViewModel.class);

        binding.secondBanner.choseWeekly.setOnClickListener(this);
        binding.secondBanner.choseMonthly.setOnClickListener(this);
        binding.secondBanner.choseYearly.setOnClickListener(this);

        viewModel.inAppDetails.observe(this, new PremiumViewObserver(this, 0));
        selectedPlan.observe(this, new PremiumViewObserver(this, 1));
        viewModel.subscriptionDetails.observe(this, new PremiumViewObserver(this, 2));
        viewModel.premiumPurchased.observe(this, new PremiumViewObserver(this, 3));
    }

    // The plan rows hold the monthly subscription (price in weeklyMonthly), the lifetime purchase
    // (price in subHeadline) and the yearly subscription (price in yearlyMonthly).
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chose_weekly) {
            // setValue delivers at once to an active observer on the main thread, so the row is
            // marked before the purchase call runs.
            selectedPlan.setValue(0);
            viewModel.launchPurchaseFlow(this, "hazard.premium.member.monthly");
        } else if (id == R.id.chose_monthly) {
            selectedPlan.setValue(1);
            viewModel.launchSubscriptionFlow(this, "hazard.premium.member.left.time");
        } else if (id == R.id.chose_yearly) {
            selectedPlan.setValue(2);
            viewModel.launchPurchaseFlow(this, "hazard.premium.member.yearly");
        }
    }
}
