package app.loyalty;

import app.injection.Callback2;

/**
 * Retry action from the store-closed dialog. It reopens the promotion modal with the stored
 * promotion and presenter.
 */
public class PromotionRetryCallback implements Callback2 {
    private final StoreLookupInteraction interaction;

    public PromotionRetryCallback(StoreLookupInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onConfirm() {
        interaction.rewardsPresenter.openPromotionModal(interaction.promotion, interaction.presenter);
    }
}
