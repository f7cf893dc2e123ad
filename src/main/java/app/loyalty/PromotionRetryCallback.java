package app.loyalty;

import injection.Callback;

/**
 * Retry action from the store-closed dialog. It reopens the promotion modal with the stored
 * promotion and presenter.
 */
public class PromotionRetryCallback implements Callback {
    private final StoreLookupInteraction interaction;

    public PromotionRetryCallback(StoreLookupInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void call() {
        interaction.rewardsPresenter.openPromotionModal(interaction.promotion, interaction.presenter);
    }
}
