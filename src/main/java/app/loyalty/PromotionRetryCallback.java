/*
 * Confirm callback that, when confirmed, has the given interaction's rewardsPresenter open the
 * promotion modal for that interaction's promotion and presenter.
 */
package app.loyalty;

import app.injection.ConfirmCallback;

public class PromotionRetryCallback implements ConfirmCallback {
    private final StoreLookupInteraction interaction;

    public PromotionRetryCallback(StoreLookupInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onConfirm() {
        interaction.rewardsPresenter.openPromotionModal(interaction.promotion, interaction.presenter);
    }
}
