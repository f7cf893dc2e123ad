package app.util;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * An API failure as ErrorReporter reports it: a numeric code, the failure's name, the location the
 * order was placed against and a detail (the order number or the server's response).
 */
public class ApiError {

    @SerializedName("code")
    private final int code;

    @SerializedName("error")
    private final String error;

    @SerializedName("location_id")
    private final String locationId;

    @SerializedName("detail")
    private final String detail;

    public ApiError(int code, String error, String locationId, String detail) {
        this.code = code;
        this.error = error;
        this.locationId = locationId;
        this.detail = detail;
    }

    /**
     * The error as one JSON object; null values are left out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
