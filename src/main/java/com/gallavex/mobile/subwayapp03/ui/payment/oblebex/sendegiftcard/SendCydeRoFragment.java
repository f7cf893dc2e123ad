package com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Faceplate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FaceplateBinding;
import app.databinding.SendGiftCardBinding;
import app.mvp.BaseDialogView;
import app.reload.AmountAdapter;
import app.ui.ProgressDialog;
import app.util.ViewUtils;

/**
 * The send-an-e-gift-card step's screen: the faceplates to swipe through, and the form (amount,
 * recipient's name and e-mail, sender, message, delivery date). Holds the currencies an e-gift
 * card can be bought in, in the order the step offers them: US dollars first, then Canadian
 * dollars.
 */
public class SendCydeRoFragment extends BaseDialogView<SendCydeRoPresenter> implements SendCydeRoPresenter.SendCydeRoView, AmountAdapter.AmountListener {

    public static final String[] CURRENCY_CODES = {"USD", "CAD"};

    public SendGiftCardBinding binding;

    public List<Faceplate> faceplates = new ArrayList<>();

    public ProgressDialog progressDialog;

    /**
     * The card value picked from the amounts offered (the first, 10, at the start).
     */
    public String amount = "10";

    public SendCydeRoFragment(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.sendegiftcard, null, false);
        // the binding applies pageIndex as the date field's maximum length: a whole yyyy-MM-dd
        binding.setPageIndex(app.util.DateUtils.ISO_DATE.length());
        binding.faceplatesPager.setAdapter(new FaceplateAdapter());
        binding.faceplateList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.faceplateList.setAdapter(new AmountAdapter(getActivity(), this));
        binding.backButton.setOnClickListener(view -> getActivity().onBackPressed());
        binding.sendButton.setOnClickListener(view -> { binding.errorText.setVisibility(View.GONE); getPresenter().onSendClicked(); });
        // the binding colours the From text black when errorVisible is set, red when not (as on the reload screen)
        binding.setErrorVisible(true);
        progressDialog = new ProgressDialog(getActivity());
        return binding.getRoot();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showFaceplates(List<Faceplate> faceplates) {
        this.faceplates = faceplates == null ? new ArrayList<>() : faceplates;
        binding.faceplatesPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void clearForm() {
        binding.nameInput.setText(null);
        binding.emailInput.setText(null);
        binding.codeInput.setText(null);
        binding.messageInput.setText(null);
        binding.dateInput.setText(null);
        binding.errorText.setVisibility(View.GONE);
    }

    /**
     * Valid with an amount above zero, the recipient's name and an e-mail address.
     */
    @Override
    public boolean isFormValid() {
        return getAmount() > 0 && !TextUtils.isEmpty(getRecipientName())
                && android.util.Patterns.EMAIL_ADDRESS.matcher(getRecipientEmail()).matches();
    }

    @Override
    public void showFormError() {
        binding.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public Faceplate getSelectedFaceplate() {
        int index = binding.faceplatesPager.getCurrentItem();
        return index >= 0 && index < faceplates.size() ? faceplates.get(index) : null;
    }

    @Override
    public double getAmount() {
        return Double.parseDouble(amount);
    }

    @Override
    public void onAmountChosen(String amount) {
        this.amount = amount;
    }

    /**
     * Canadian stores sell in Canadian dollars, every other store in US dollars.
     */
    @Override
    public String getCurrencyCode() {
        return "CA".equalsIgnoreCase(getPresenter().storage.getStoreCountry()) ? CURRENCY_CODES[1] : CURRENCY_CODES[0];
    }

    @Override
    public String getSenderName() {
        return text(binding.codeInput);
    }

    @Override
    public String getRecipientName() {
        return text(binding.nameInput);
    }

    @Override
    public String getRecipientEmail() {
        return text(binding.emailInput);
    }

    @Override
    public String getMessage() {
        return text(binding.messageInput);
    }

    @Override
    public void setMessage(String message) {
        binding.messageInput.setText(message);
    }

    @Override
    public int getDeliveryYear() {
        return deliveryDate().get(Calendar.YEAR);
    }

    @Override
    public int getDeliveryMonth() {
        return deliveryDate().get(Calendar.MONTH) + 1;
    }

    @Override
    public int getDeliveryDay() {
        return deliveryDate().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date typed as yyyy-MM-dd; today when none (or none readable) is given.
     */
    public final Calendar deliveryDate() {
        Calendar calendar = Calendar.getInstance();
        String[] parts = text(binding.dateInput).split("-");
        if (parts.length == 3) {
            try {
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                // not a date: today is used
            }
        }
        return calendar;
    }

    private static String text(android.widget.TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /**
     * One page per faceplate (list_item_faceplate), showing its image and its caption.
     */
    public class FaceplateAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return faceplates.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FaceplateBinding page = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.list_item_faceplate, container, false);
            page.iconView.setContentDescription(faceplates.get(position).getAltText());
            ViewUtils.loadGlideImage(page.iconView, faceplates.get(position).getImageURL());
            ((TextView) page.getRoot().findViewById(R.id.faceplate_caption)).setText(faceplates.get(position).getCaptionText());
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
