/*
 * Builds a fixed list of six benefit rows and shows them in a RecyclerView under a single header
 * row. Each row title comes from the stored benefit titles, with a string resource used as the
 * fallback. The last row's three columns come from the presenter's qualifying spend per tier.
 * Adapter position 0 is always the header, so every benefit position is shifted by one between the
 * adapter and the list. Benefit rows alternate background colours, and the final row is bound as
 * expanded.
 */
package app.loyalty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BenefitItemBinding
import app.databinding.OptionListBinding
import app.util.CartUtils
import com.gallavex.mobile.emea.tuki.R
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BenefitData
import com.gallavex.mobile.subwayapp03.model.storage.Storage
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat

class BenefitsAdapter(val context: Context, val storage: Storage, val presenter: RewardsPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once by buildBenefits during construction; list index i is shown at adapter position
     * i + 1.
     */
    var benefits = ArrayList<BenefitData>()
    /**
     * View type values returned by getItemViewType and matched again in onCreateViewHolder to
     * choose the layout.
     */
    var headerViewType = 0
    val benefitViewType = 1

    init {
        benefits = buildBenefits(storage, context)
    }

    /**
     * Returns six entries in a fixed order. Each of the first five titles uses its benefitsTitles
     * field when that field is non-null, and otherwise the named string resource. The four
     * trailing booleans are passed to BenefitData by position.
     */
    fun buildBenefits(storage: Storage, context: Context): ArrayList<BenefitData> {
        var benefits = ArrayList<BenefitData>()
        val welcomeTreat = storage.benefitsTitles?.benefitOne ?: context.getString(R.string.spend_and_earn_emea)
        // The three column texts come from the same pts_benefit resource, formatted with 10, 11
        // and 12.
        val treatList = BenefitData(welcomeTreat, context.getString(R.string.pts_benefit, 10), context.getString(R.string.pts_benefit, 11),context.getString(R.string.pts_benefit, 12), false, false, false, false)
        benefits.add(treatList)

        val earnFree = storage.benefitsTitles?.benefitTwo ?: context.getString(R.string.earn_more_digital_order_emea)
        val earnFreeList = BenefitData(earnFree, "","", "", true, true, true, false)
        benefits.add(earnFreeList)

        val bonusOffer = storage.benefitsTitles?.benefitsThree ?: context.getString(R.string.birthday_treat)
        val bonusList = BenefitData(bonusOffer, "","", "", true, true, true, true)
        benefits.add(bonusList)

        val bonusDays = storage.benefitsTitles?.benefitsFour ?: context.getString(R.string.bonus_days)
        val bonusDayslList = BenefitData(bonusDays, "","", "", true, true, true, false)
        benefits.add(bonusDayslList)

        //Surprise Treat
        val surpriseTreat = storage.benefitsTitles?.benefitsFive ?: context.getString(R.string.surprise_treat)
        val surpriseTreatList = BenefitData(surpriseTreat, "","", "", false, false, true, false)
        benefits.add(surpriseTreatList)

        // Each column formats the currency resource with the presenter's spend for tier code
        // "100", "200" or "300". When the presenter returns null, a fixed string is used instead;
        // for example, a null for "200" passes "150€" into the format.
        val spendList = BenefitData(
            context.getString(R.string.how_to_get_there),
            String.format(context.getString(R.string.currency),
                presenter.getTierQualifyingSpend("100")
                    ?: "0€"),
            String.format(context.getString(R.string.currency),
                presenter.getTierQualifyingSpend("200")
                    ?: "150€"),
            String.format(context.getString(R.string.currency),
                presenter.getTierQualifyingSpend("300")
                    ?: "300€"), false, false, false, false
        )
        benefits.add(spendList)
        return benefits
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets the header type, and every later position is a benefit row.
        return if(position == 0){ // hack to show title
            headerViewType
        }else {
            benefitViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BenefitViewHolder) {
            context?.let {
                // Subtracts one to skip the header, so adapter position 3 binds benefits[2].
                holder.bind(benefits, position - 1, it)
            }
        } else if (holder is HeaderViewHolder) {
            context?.let { holder.bind(storage) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == headerViewType){
             HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loyalty_benefits_header,
                    parent,
                    false))
        }else{
             BenefitViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loyalty_benefits,
                    parent,
                    false))
        }

    }

    override fun getItemCount(): Int {
        // One extra item for the header, giving 7 with the six built benefits.
        return benefits.size + 1 // hack to show title
    }

    class BenefitViewHolder (view: View):RecyclerView.ViewHolder(view){
        val binding = DataBindingUtil.bind(view) as BenefitItemBinding?
        fun bind(benefits:ArrayList<BenefitData>, position:Int, context: Context){
            binding?.benefit= benefits[position]
            // Only the last entry is expanded, which is index 5 when there are six benefits.
            binding?.expanded =  (position == benefits.size-1)
            // Even list indexes get white and odd ones grey, so benefits[0] at adapter position 1
            // is white.
            val parity = position %2
            if(parity == 0){
                binding?.detailsLayout?.background = ContextCompat.getDrawable(context,R.color.white)
            }else{
                binding?.detailsLayout?.background = ContextCompat.getDrawable(context,R.color.grey_5)
            }

            binding?.executePendingBindings()
        }
    }

    class HeaderViewHolder (view: View):RecyclerView.ViewHolder(view){
        val binding = DataBindingUtil.bind(view) as OptionListBinding?
        fun bind(storage: Storage){
            // The header's tertiary, secondary and primary texts show the tier names for codes
            // "100", "200" and "300" in that order.
            binding?.tertiaryText = CartUtils.getTierName(storage,"100", itemView.context)
            binding?.secondaryText =  CartUtils.getTierName(storage,"200", itemView.context)
            binding?.primaryText = CartUtils.getTierName(storage,"300", itemView.context)
            binding?.executePendingBindings()
        }
    }

}
