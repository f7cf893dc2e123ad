package app.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import presenter.BasePresenter;

public abstract class CartUtils {
    public static double DEFAULT_FEE = 25.0;

    public final static Integer MAX_ITEM_QUANTITY = 10;
    public final static Integer MAX_ORDER_TOTAL = 350;

    public static OrderNewCartBody cartBody;
    public static BasePresenter basicPresenter;
    public static String analyticsTitle = "";
    public static enum ScreenSource {PRODUCT_DETAIL,UPSELL_INTERSTITIAL,DASHBOARD,STORE_SEARCH,CUSTOMIZER,LOYALTYCAMPAIGN;};
    public static FreshItems freshItems;

    public static FreshItems getFreshItems2() {
        return freshItems;
    }

    public static void setFreshItems(FreshItems freshItems) {
        CartUtils.freshItems = freshItems;
    }

    // Orders modifier options by the position of their group in the given list; unknown groups go last.
    public static class ModifierGroupComparator implements Comparator<ModifierOptions> {
        public List<String> groupOrder;
        public ModifierGroupComparator(List<String> groupOrder) {
            this.groupOrder = groupOrder;
        }

        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            // A null option compares as equal to anything, so nulls keep their place relative to
            // their neighbours.
            if(o1 == null || o2 == null) return 0;
            int o1index = groupIndex(o1);
            int o2index = groupIndex(o2);
            if(o1index == o2index) return 0;
            // The difference cannot overflow because both indexes lie between 0 and
            // groupOrder.size().
            return o1index-o2index;
        }

        public final int groupIndex(ModifierOptions options) {
            for(int i=0; i<groupOrder.size(); i++) {
                // Matching is exact and case-sensitive, and the first occurrence wins when an id
                // appears twice.
                if(groupOrder.get(i).contentEquals(options.modifierGroupId)) return i;
            }
            // An unmatched group id gets size(), one past the last real position, so it sorts
            // after every listed group; for a list of 3 ids it returns 3.
            return groupOrder.size();
        }
    }

    public static InputFilter letterOnlyFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Starts true and stays true only if every character in the range passes; then
                // returning null lets the framework accept the input unchanged.
                boolean keepOriginal = true;
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isLetterOrSpace(c))
                        sb.append(c);
                    else
                        keepOriginal = false;
                }
                if (keepOriginal)
                    return null;
                else {
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(sb);
                        // Spans are copied from the source range onto the filtered text, whose
                        // length can be shorter than end - start once characters are dropped.
                        TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                        return sp;
                    } else {
                        return sb;
                    }
                }
            }

            public final boolean isLetterOrSpace(char c) {
                // The pattern is compiled again for every character tested; only ASCII letters
                // A-Z, a-z and the plain space pass, so accented letters and digits are removed.
                return Pattern.compile("^[a-zA-Z ]+$").matcher(String.valueOf(c)).matches();
            }
        };
    }

    public static String formatCount(Integer count) {
        // Uses US grouping whatever the device locale, so 12345 becomes "12,345".
        return String.format(Locale.US, "%,d", count);
    }

    public static boolean differsIgnoreCase(String left, String right) {
        // Throws if left is null; a null right only counts as different.
        return !left.equalsIgnoreCase(right);
    }

    public static BasePresenter getSessionStore() {
        return basicPresenter;
    }
    public static void storeUpdateCartBody(Storage storage, FreshOrderPickupCartBody updateCartBod) {
        storage.setUpdateCartRequestBody(updateCartBod);
    }

    public static boolean matchesStorageCode(Storage store, int productCodeId) {
        return productCodeId == getMacAndCheeseProductId2(store);
    }

    public static int getScreenDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
