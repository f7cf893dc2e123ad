package app.auth;

/**
 * The client id that the payment requests carry in their client-token header.
 */
public class ClientIdResponse {

    public final String clientId;

    public ClientIdResponse(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
