/*
 * Coordinates two child pages, a LegalPresenter and an AccessibilityStatementPresenter, inside one
 * composite presenter. refreshChildren gives each child a navigator that forwards to this
 * presenter's own navigator and adds Identity visitor data to every outgoing legal URL. When the
 * navigator reports the legal view, onStart shows the legal page; showing a child refreshes the
 * view's title bar and each transition clears its menu. Back and the statement page's refresh both
 * end in the navigator's onRefresh.
 */
package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import com.adobe.marketing.mobile.Identity;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.accessibility.AccessibilityStatementPresenter;
import app.hierarchy.CompositeNode;
import app.hierarchy.ForwardingWrapper;
import app.legal.LegalPresenter;
import app.mvp.ErrorHandler;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;
import ui.transition.TransitionHelper;
import app.util.CartUtils;

public class GuestLegalPresenter extends CompositePresenter<GuestLegalPresenter.GuestLegalView,
        GuestLegalPresenter.GuestLegalNavigator> {

    public final LegalPresenter legalPresenter;
    public final AccessibilityStatementPresenter statementPresenter;

    public GuestLegalPresenter(
            GuestLegalView view,
            AccessibilityStatementPresenter statementPresenter,
            Storage storage,
            LegalPresenter legalPresenter
    ) {
        super(view);
        this.legalPresenter = legalPresenter;
        this.statementPresenter = statementPresenter;
        setChildNavigationEnabled(true);
    }

    @Override
    public boolean isAtRoot() {
        // Counts as root while no child is shown, whatever the base class reports.
        return getCurrentChild() == null || super.isAtRoot();
    }

    @Override
    public void refreshChildren() {
        // Each open method passes the page URL to Identity.appendVisitorInfoForURL and opens only
        // the URL handed to its callback, through the host navigator's openUrl.
        class LegalPageNavigator extends ForwardingWrapper implements LegalPresenter.LegalNavigator {
            public LegalPageNavigator() {
                super(GuestLegalPresenter.this.getNavigator());
            }

            @Override
            public void openPrivacyPage(String pagePrivacy) {
                Identity.appendVisitorInfoForURL(pagePrivacy, url -> GuestLegalPresenter.this.getNavigator().openUrl(url));
            }

            @Override
            public void openAppTermsPage(String pageAppTerms) {
                Identity.appendVisitorInfoForURL(pageAppTerms, url -> GuestLegalPresenter.this.getNavigator().openUrl(url));
            }

            @Override
            public void openAccessibilityPage(String pageTerms) {
                Identity.appendVisitorInfoForURL(pageTerms, url -> GuestLegalPresenter.this.getNavigator().openUrl(url));
            }

            @Override
            public void showImpressumPage(Impressum impressum) {
                GuestLegalPresenter.this.getNavigator().showImpressum(impressum);
            }

            @Override
            public void openTermsPage(String s) {
                Identity.appendVisitorInfoForURL(s, url -> GuestLegalPresenter.this.getNavigator().openUrl(url));
            }

            @Override
            public String getCountryCode() {
                return CartUtils.getCountryCode(true);
            }
        }
        // A new navigator is attached on each refresh, wrapping whatever getNavigator returns at
        // that moment.
        legalPresenter.attachSupport(new LegalPageNavigator());

        class StatementNavigator extends ForwardingWrapper {
            public StatementNavigator() {
                super(GuestLegalPresenter.this.getNavigator());
            }

            @Override
            public void onRefresh() {
                // Forwarded to the host, which in GuestLegalActivity runs the activity's back
                // handling.
                GuestLegalPresenter.this.getNavigator().onRefresh();
            }
        }
        statementPresenter.attachSupport(new StatementNavigator());
    }

    @Override
    public BasePresenter[] createChildren() {
        // Legal page first, then the statement page.
        return new BasePresenter[]{
                legalPresenter,
                statementPresenter
        };
    }


    @Override
    public void onChildShown(BasePresenter pageToShow) {
        super.onChildShown(pageToShow);
        getView().updateTitleBar();
    }

    @Override
    public void transition(
            BasePresenter current, BasePresenter child, TransitionHelper.Direction direction, TransitionHelper.Callback callback
    ) {
        super.transition(current, child, direction, callback);
        // The toolbar menu is cleared after each transition, so items from the previous page are
        // dropped.
        getView().clearMenu();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Depends on the legal_view extra, which GuestLegalActivity.start always sets to true;
        // without it, no child is shown here.
        if (getNavigator().isLegalView()) {
            showChild(legalPresenter, TransitionHelper.Direction.FORWARD);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to the navigator's onRefresh and always returns false.
        getNavigator().onRefresh();
        return false;
    }

    public interface GuestLegalView extends ErrorHandler {
        /**
         * Called by onChildShown to retitle the toolbar for the current child.
         */
        void updateTitleBar();

        /**
         * Called after each transition.
         */
        void clearMenu();
    }

    public interface GuestLegalNavigator extends CompositeNode.SupportHost {
        void showImpressum(Impressum impressum);

        /**
         * Decides in onStart whether the legal page is shown.
         */
        boolean isLegalView();

        void openUrl(String url);
    }
}
