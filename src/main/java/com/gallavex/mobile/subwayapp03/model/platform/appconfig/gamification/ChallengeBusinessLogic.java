package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

public class ChallengeBusinessLogic {
}
