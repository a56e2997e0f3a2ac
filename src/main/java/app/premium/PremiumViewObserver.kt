/*
 * Updates the premium screen's views from observed values, with the mode fixed at construction
 * deciding how each untyped value is cast and used. Mode 0 reads a map of product details and
 * shows a one-time price. Mode 1 reads a selected position and highlights one of three plan
 * options. Mode 2 reads a map of subscription details and fills in the recurring prices. Any other
 * mode reads a premium flag, which is stored and shown on the premium button, so each observed
 * source needs an observer built with the matching number.
 */
package app.premium

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity
import com.android.billingclient.api.ProductDetails
import com.talnotec.karate.workout.admodule.AppOpenManager
import java.util.regex.Pattern

/**
 * The activity must expose the binding and the localDatabaseHandler used below; a value of the
 * wrong type for the mode fails at the cast with a ClassCastException.
 */
class PremiumViewObserver(
    private val activity: PremiumActivity,
    private val mode: Int
) : Observer<Any> {
    public override fun onChanged(t: Any) {
        when(mode){
            0->{
                // The cast is unchecked, and the lookup uses one fixed product id; if the key is
                // absent, the subheadline keeps whatever text it already had.
                val skuDetailsMap = t as Map<String, ProductDetails>
                val skuDetail: ProductDetails? = skuDetailsMap.get("hazard.premium.member.left.time")
                if (skuDetail != null) {
                    activity.binding.secondBanner.subHeadline.text = skuDetail.oneTimePurchaseOfferDetails.formattedPrice
                }
            }
            1->{
                val pos = t as Int
                // Positions 0, 1 and 2 select weekly, monthly and yearly; the chosen option gets
                // drawable_chose_yearly_bg and a visible check, the other two are reset, and any
                // other position changes nothing.
                when(pos){
                    0->{
                        activity.binding.secondBanner.choseWeekly.setBackgroundResource(R.drawable.drawable_chose_yearly_bg)
                        activity.binding.secondBanner.choseMonthly.setBackgroundResource(R.drawable.drawable_member_item_chosen)
                        activity.binding.secondBanner.choseYearly.setBackgroundResource(R.drawable.drawable_member_item_chosen)
                        activity.binding.secondBanner.checkYearly.visibility = View.INVISIBLE
                        activity.binding.secondBanner.checkMonthly.visibility = View.INVISIBLE
                        activity.binding.secondBanner.checkWeekly.visibility = View.VISIBLE
                    }
                    1->{
                        activity.binding.secondBanner.choseWeekly.setBackgroundResource(R.drawable.drawable_member_item_chosen)
                        activity.binding.secondBanner.choseMonthly.setBackgroundResource(R.drawable.drawable_chose_yearly_bg)
                        activity.binding.secondBanner.choseYearly.setBackgroundResource(R.drawable.drawable_member_item_chosen)
                        activity.binding.secondBanner.checkYearly.visibility = View.INVISIBLE
                        activity.binding.secondBanner.checkMonthly.visibility = View.VISIBLE
                        activity.binding.secondBanner.checkWeekly.visibility = View.INVISIBLE
                    }
                    2->{
                        activity.binding.secondBanner.choseWeekly.setBackgroundResource(R.drawable.drawable_member_item_chosen)
                        activity.binding.secondBanner.choseMonthly.setBackgroundResource(R.drawable.drawable_member_item_chosen)
                        activity.binding.secondBanner.choseYearly.setBackgroundResource(R.drawable.drawable_chose_yearly_bg)
                        activity.binding.secondBanner.checkYearly.visibility = View.VISIBLE
                        activity.binding.secondBanner.checkMonthly.visibility = View.INVISIBLE
                        activity.binding.secondBanner.checkWeekly.visibility = View.INVISIBLE
                    }
                    else->{

                    }
                }
            }
            2->{
                val  skuDetailsMap = t as Map<String,ProductDetails>
                Log.d("HAHA","Query Done size ="+skuDetailsMap.size)
                var skuDetailsMonthly=skuDetailsMap.get("hazard.premium.member.monthly")
                // Holds the monthly product's first pricing phase amount in micros and is the
                // divisor of the logged discount; if that product is missing, it stays at 2.
                var checkWeekly=2L
                Log.d("HAHA","skuDetailsYearly check" )
                if(skuDetailsMonthly!=null){
                    val skuDetail=skuDetailsMonthly.subscriptionOfferDetails
                    // Only the first offer and its first pricing phase are read, here and for the
                    // yearly product below.
                    checkWeekly=skuDetail.get(0).pricingPhases.pricingPhaseList.get(0).priceAmountMicros
                    // The label shows the formatted price, then "/", then the weekly string
                    // resource.
                    activity.binding.secondBanner.weeklyMonthly.text= skuDetail.get(0).pricingPhases.pricingPhaseList.get(0).formattedPrice+"/"+activity.getString(R.string.weekly)

                }else{
                    Log.d("HAHA","skuDetailsMonthly!= null"  )
                }
                var skuDetailsYearly=skuDetailsMap.get("hazard.premium.member.yearly")
                if(skuDetailsYearly!=null){
                    val skuDetail=skuDetailsYearly.subscriptionOfferDetails
                    val price=skuDetail.get(0).pricingPhases.pricingPhaseList.get(0).priceAmountMicros
                    // Removing digits, dots and commas from the formatted price leaves the
                    // currency symbol and any other characters, so "$19.99" yields "$".
                    val compute=Pattern.compile("[0-9.,]")
                    val matcher=compute.matcher(skuDetail.get(0).pricingPhases.pricingPhaseList.get(0).formattedPrice)
                    val localizedCurrencySymbol=matcher.replaceAll("")
                    val price2=String.format("%s%.2f",localizedCurrencySymbol,(skuDetail.get(0).pricingPhases.pricingPhaseList.get(0).priceAmountMicros/12/1000000).toFloat())

                    // The discount is computed in integer arithmetic and only logged; with
                    // checkWeekly 2000000 and price 20000000 it gives
                    // (24000000-20000000)*100/12/2000000 = 16.
                    Log.d("HAHA","price y to month= "+price2+" discount ="+((checkWeekly*12-price)*100/12/checkWeekly).toInt() )
                    // The yearly label is the formatted price, then "/", then the annually string
                    // resource.
                    activity.binding.secondBanner.yearlyMonthly.text= skuDetail.get(0).pricingPhases.pricingPhaseList.get(0).formattedPrice+"/"+activity.getString(R.string.annually)
                }else{
                    Log.d("HAHA","skuDetailsYearly!= null"  )
                }
            }

            else->{
                // Both branches persist the flag and swap the button image, but only the true
                // branch sets the flag on the AppOpenManager instance; the false branch leaves it
                // unchanged.
                val isPremium = t as Boolean
                if(isPremium){
                    activity.localDatabaseHandler.setPremium(
                        true
                    )
                    AppOpenManager.getInstance().isPremium=true
                    activity.binding.btnGoPremium.setImageResource(R.drawable.ic_premium_sel_off)
                }else{
                    activity.localDatabaseHandler.setPremium(
                        false
                    )
                    activity.binding.btnGoPremium.setImageResource(R.drawable.ic_premium_live)
                }
            }
        }

    }



}
