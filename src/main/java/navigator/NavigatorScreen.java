/*
 * Builds the account menu as seven tappable text rows inside a scroll view, each row passing its
 * tap to one presenter method. The email and country rows are kept as fields so that showAccount
 * can rewrite their text with the account value on a second line.
 */
package navigator;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import accountmenu.AccountMenuPresenter;
import app.mvp.BaseDialogView;

/**
 * The account menu page: a scrolling list of rows, the email and country rows showing the
 * account's values under their labels.
 */
public class NavigatorScreen extends BaseDialogView<AccountMenuPresenter> implements AccountMenuPresenter.NavigatorView {

    public TextView emailRow;
    public TextView countryRow;

    public NavigatorScreen(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        ScrollView scroll = new ScrollView(getActivity());
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        addRow(list, R.string.account_menu_loyalty, view -> getPresenter().onLoyaltyClicked());
        addRow(list, R.string.account_menu_notifications, view -> getPresenter().onNotificationsClicked());
        countryRow = addRow(list, R.string.account_menu_country, view -> getPresenter().onCountryClicked());
        emailRow = addRow(list, R.string.account_menu_email, view -> getPresenter().onEmailClicked());
        addRow(list, R.string.account_menu_phone, view -> getPresenter().onPhoneClicked());
        addRow(list, R.string.account_menu_terms, view -> getPresenter().onTermsClicked());
        addRow(list, R.string.account_menu_marketing, view -> getPresenter().onMarketingClicked());
        return scroll;
    }

    /**
     * Padding is a third of the platform's app icon size in pixels, so the rows scale with screen
     * density. The row is appended to the list and returned for the callers that keep it.
     */
    private TextView addRow(LinearLayout list, int label, View.OnClickListener listener) {
        TextView row = new TextView(getActivity());
        int padding = getActivity().getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 3;
        row.setPadding(padding, padding, padding, padding);
        row.setText(label);
        row.setOnClickListener(listener);
        list.addView(row);
        return row;
    }

    @Override
    public void showAccount(String email, String country) {
        // Returns early until createView has built the rows. Checking emailRow alone is enough,
        // because countryRow is assigned earlier in the same createView call.
        if (emailRow == null) return;
        // A null value shows as an empty second line; for example, a null email gives the label, a
        // line break, and nothing after it.
        emailRow.setText(getActivity().getString(R.string.account_menu_email) + "\n" + (email != null ? email : ""));
        countryRow.setText(getActivity().getString(R.string.account_menu_country) + "\n" + (country != null ? country : ""));
    }
}
