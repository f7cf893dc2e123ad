/*
 * Offers the reward selection view from the activity module as a Dagger Factory for the select
 * rewards presenter. get() and the static provider follow one path to the module, which is called
 * on every request, and the checked result is returned without being stored.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.rewards3.SelectRewardsPresenter;

/**
 * Supplies the reward selection view from the module and fails if the module returns null.
 */
public final class SelectRewardsViewFactory implements Factory<SelectRewardsPresenter.SelectRewardsView> {
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public SelectRewardsViewFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public SelectRewardsPresenter.SelectRewardsView get() {
        return provideSelectRewardsView(instance);
    }

    public static SelectRewardsPresenter.SelectRewardsView provideSelectRewardsView(
            PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelectRewardsView());
    }
}
