/*
 * Holds a travel-time answer in public boxed fields, any of which may be null. Inside this class,
 * the nested Route, Leg and Duration shadow the package's own Route.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.util.List;

public class TravelTimeResponse {

    public Boolean driving;
    public List<Route> routes;
    public Integer travelTime;

    public static class Route {
        public List<Leg> legs;
    }

    public static class Leg {
        public Duration duration;
    }

    public static class Duration {
        public Integer value;
    }
}
