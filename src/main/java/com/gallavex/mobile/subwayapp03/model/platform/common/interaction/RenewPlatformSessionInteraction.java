/*
 * Abstract interaction that renews a session token on an Azure platform, yielding an Observable of
 * the token response. The presenter given at construction goes to the PlatformInteraction
 * superclass, together with the expected error type and the active platform, and is also kept here
 * for the refresh call.
 */
package com.gallavex.mobile.subwayapp03.model.platform.common.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class RenewPlatformSessionInteraction<ExpctdErrType extends
		BasicResponse>
		extends
		PlatformInteraction<GetTokenResponse, ExpctdErrType, AzurePlatform> {

	BasePresenter basicPresenter;
	
	public RenewPlatformSessionInteraction(BasePresenter basicPresenter,
			Class<ExpctdErrType>
			expectedErrorType, AzurePlatform activePlatform) {
		super( basicPresenter, expectedErrorType, activePlatform );
		this.basicPresenter = basicPresenter;
	}

	/*
	 * Refreshes the session token on the given platform.
	 */
	@Override
        public rx.Observable<GetTokenResponse>
                    interact(AzurePlatform platform)
	{ 
		// The platform passed to this method receives the call, not the one given to the
		// constructor, and the presenter comes from the field set in the constructor.
		return platform.refreshToken( basicPresenter );
	}

}
