package app.auth;

import java.util.UUID;

import rx.Observable;

/**
 * Source of the payment client id: one id for the app's run, made on the first request, so every
 * payment request of the run carries the same one.
 */
public class AuthTokenSource {

    public String clientId;

    public Observable<ClientIdResponse> getToken() {
        return Observable.fromCallable(() -> new ClientIdResponse(getClientId()));
    }

    public synchronized String getClientId() {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
        }
        return clientId;
    }
}
