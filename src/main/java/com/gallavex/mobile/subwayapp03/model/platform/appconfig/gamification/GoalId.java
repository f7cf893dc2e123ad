/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

public class GoalId {

}
