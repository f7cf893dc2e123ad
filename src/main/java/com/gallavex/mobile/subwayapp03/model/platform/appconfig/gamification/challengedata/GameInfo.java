/*
 * Builds a challenge view model from a Gamification record and a list of GamificationConfiguration
 * entries. createInstance copies the scalar fields from the record. It then uses the record's
 * visual-type number as an index into the first configuration's visual-type, template and category
 * string lists, and turns each string it finds into an enum by a case-insensitive match, with
 * UNDEFINED as the fallback. The icon, page title, CTA, name and description all come from the
 * first ChallengeRule, so the rule list must hold at least one entry. The object is filled in
 * place, so createInstance must run before the getters are used.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.ChallengeBusinessLogic;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.ChallengeRule;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.Gamification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.Icon;

import java.util.List;

import app.util.CollectionUtils;

public class GameInfo {

    /**
     * Category labels as they appear in the configuration strings; UNDEFINED is returned for any
     * label with no match.
     */
    public enum GameCategory {
        MONITOR("Monitor"), QNA("Q&A"), PUZZLE("Puzzle"), UNDEFINED("");

        private String value;

        GameCategory(String _value) {
            value = _value;
        }

        /**
         * Scans the constants in order and compares ignoring case, so "q&a" or "Q&A" both give
         * QNA, while "Quiz" falls through to UNDEFINED. The argument must be non-null, because
         * equalsIgnoreCase is called on it.
         */
        public static GameCategory getGameCategoryByValue(String value) {
            for (GameCategory gameCategory : GameCategory.values()) {
                if (value.equalsIgnoreCase(gameCategory.getValue()))
                    return gameCategory;
            }

            return UNDEFINED;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Template kinds, resolved the same way as GameCategory.
     */
    public enum GameTemplateType {
        BASE("Base"), THEME("Theme"), MIXED("Mixed"), UNDEFINED("");

        private String value;

        GameTemplateType(String _value) {
            value = _value;
        }

        /**
         * Same case-insensitive lookup: "theme" gives THEME, unknown text gives UNDEFINED, and a
         * null argument throws.
         */
        public static GameTemplateType getGameTemplateTypeByValue(String value) {
            for (GameTemplateType gameTemplate : GameTemplateType.values()) {
                if (value.equalsIgnoreCase(gameTemplate.getValue()))
                    return gameTemplate;
            }

            return UNDEFINED;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Presentation kinds; the label "Pop Up" contains a space, so the configuration string must
     * match it exactly apart from letter case.
     */
    public enum GameVisualType {
        POP_UP("Pop Up"), SCREEN("Screen"), BANNER("Banner"), UNDEFINED("");

        private String value;

        GameVisualType(String _value) {
            value = _value;
        }

        /**
         * Example: "pop up" gives POP_UP, while "PopUp" has no match and yields UNDEFINED.
         */
        public static GameVisualType getGameVisualTypeByValue(String value) {
            for (GameVisualType gameVisual : GameVisualType.values()) {
                if (value.equalsIgnoreCase(gameVisual.getValue()))
                    return gameVisual;
            }

            return UNDEFINED;
        }

        public String getValue() {
            return value;
        }
    }

    private List<ChallengeBusinessLogic> gameBussinessRules;
    /**
     * UI rules; element 0 feeds the icon, page title, name, description and CTA getters.
     */
    private List<ChallengeRule> gameUIRule;
    private String mChallengeID;
    private int winnerRuleSet;
    private String endDate;
    private String termscondition;
    private String tncTitle;
    private int channel;
    private int templateID;
    private String expirationPeriodText;
    private int enrollment;
    private int difficulty;
    private int categoryType;
    private int rewardCategory;
    /**
     * Raw visual-type number from the record; it is also the position read in each configuration
     * list by the three map methods.
     */
    private int visualTypeIndex;
    private GameVisualType gameVisualType;
    private String geography;
    private int rewardPoints;
    private int perks;
    private String startDate;
    private String upcoming;
    private Player player;
    private Icon icon;
    private GameTemplateType gameTemplateType;
    private GameCategory gameCategoryType;
    private String pageTitle;

    /**
     * Reads only the first configuration and the entry at position visualTypeIndex in its category
     * list. A null or empty configuration list or category list leaves UNDEFINED, and an index
     * outside the category list makes List.get throw IndexOutOfBoundsException. Example: index 1
     * with categories ["Monitor", "Q&A"] gives QNA.
     */
    private GameCategory mapGameCategoryType(List<GamificationConfiguration> gamificationConfigurations) {
        GameCategory gameCategory = GameCategory.UNDEFINED;
        if (gamificationConfigurations != null && !gamificationConfigurations.isEmpty()) {
            GamificationConfiguration gamificationConfiguration = gamificationConfigurations.get(0);
            List<String> gameCategories = gamificationConfiguration.getCategoryType();
            if (!CollectionUtils.isNullOrEmpty(gameCategories)) {
                gameCategory = GameCategory.getGameCategoryByValue(gameCategories.get(visualTypeIndex));
            }
        }
        return gameCategory;
    }

    /**
     * Same lookup over the template list: with visualTypeIndex 0 and templates ["Base", "Theme"]
     * the result is BASE.
     */
    private GameTemplateType mapTemplateType(List<GamificationConfiguration> gamificationConfigurations) {
        GameTemplateType gameTemplateType = GameTemplateType.UNDEFINED;
        if (gamificationConfigurations != null && !gamificationConfigurations.isEmpty()) {
            GamificationConfiguration gamificationConfiguration = gamificationConfigurations.get(0);
            List<String> templateIDs = gamificationConfiguration.getTemplateID();
            if (!CollectionUtils.isNullOrEmpty(templateIDs)) {
                gameTemplateType = GameTemplateType.getGameTemplateTypeByValue(templateIDs.get(visualTypeIndex));

            }
        }
        return gameTemplateType;
    }

    /**
     * Same lookup over the visual-type list; the record's number selects an entry rather than
     * naming the type itself.
     */
    private GameVisualType mapVisualType(List<GamificationConfiguration> gamificationConfigurations) {
        GameVisualType gameVisualType = GameVisualType.UNDEFINED;
        if (gamificationConfigurations != null && !gamificationConfigurations.isEmpty()) {
            GamificationConfiguration gamificationConfiguration = gamificationConfigurations.get(0);
            List<String> visualTypes = gamificationConfiguration.getVisualType();
            if (!CollectionUtils.isNullOrEmpty(visualTypes)) {
                gameVisualType = GameVisualType.getGameVisualTypeByValue(visualTypes.get(visualTypeIndex));
            }
        }
        return gameVisualType;
    }

    /**
     * Fills this instance from the record and returns it for chaining. visualTypeIndex is set
     * before the three map calls because they read it; placing those calls earlier would index
     * with the previous value, 0 on a fresh object. gamification must be non-null, and the icon
     * and pageTitle lines need a non-empty rule list.
     */
    public GameInfo createInstance(Gamification gamification, List<GamificationConfiguration> gamificationConfigurations, Player player) {
        mChallengeID = gamification.getChallengeID();
        gameBussinessRules = gamification.getChallengeBusinessLogic();
        gameUIRule = gamification.getChallengeRules();
        categoryType = gamification.getCategoryType();
        channel = gamification.getChannel();
        expirationPeriodText = gamification.getExpirationPeriodText();
        enrollment = gamification.getEnrollment();
        difficulty = gamification.getDifficulty();
        startDate = gamification.getStartDate();
        endDate = gamification.getEndDate();
        visualTypeIndex = gamification.getVisualType();
        gameVisualType = mapVisualType(gamificationConfigurations);
        // Taken from the first challenge rule's details, which must be non-null.
        icon = gamification.getChallengeRules().get(0).getChallengeDetails().getIcon();
        termscondition = gamification.getTermscondition();
        tncTitle = gamification.getTncTitle();
        gameTemplateType = mapTemplateType(gamificationConfigurations);
        gameCategoryType = mapGameCategoryType(gamificationConfigurations);
        pageTitle = gameUIRule.get(0).getChallengePageTitle();
        this.player = player;
        return this;
    }

    /**
     * Both image getters go through the icon stored by createInstance and throw if it was never
     * set.
     */
    public String getBannerImageUrl() {
        return getIcon().getBannerImageUrl();
    }

    public String getBaseUrl() {
        return getIcon().getImageBaseUrl();
    }

    /**
     * Read from the first UI rule on every call, not cached; the rule's details and CTA names must
     * be present.
     */
    public String getCTA1 () {
        return getGameUIRule().get(0).getChallengeDetails().getCtaName().getCta1();
    }

    public String getChallengeDesc() {
        return getGameUIRule().get(0).getChallengeDescription();
    }

    public String getChallengeID() {
        return mChallengeID;
    }

    public String getChallengeName() {
        return getGameUIRule().get(0).getChallengeName();
    }

    /**
     * Same element that createInstance used for the icon and page title.
     */
    public ChallengeRule getChallengeRule() {
        return gameUIRule.get(0);
    }

    public int getChannel() {
        return channel;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getEnrollment() {
        return enrollment;
    }

    public String getExpirationPeriodText() {
        return expirationPeriodText;
    }

    public List<ChallengeBusinessLogic> getGameBussinessRules() {
        return gameBussinessRules;
    }

    public GameCategory getGameCategoryType() {
        return gameCategoryType;
    }

    public GameTemplateType getGameTemplateType() {
        return gameTemplateType;
    }

    public List<ChallengeRule> getGameUIRule() {
        return gameUIRule;
    }

    public GameVisualType getGameVisualType() {
        return gameVisualType;
    }

    public String getGeography() {
        return geography;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getPerks() {
        return perks;
    }

    public Player getPlayer() {
        return player;
    }

    public int getRewardCategory() {
        return rewardCategory;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTermscondition() {
        return termscondition;
    }

    public String getTnCTitle() {
        return tncTitle;
    }

    public String getTransitionCTA() {
        return getGameUIRule().get(0).getChallengeDetails().getCtaName().getTransitionCTA();
    }

    public String getUpcoming() {
        return upcoming;
    }

    public int getVisualTypeIndex() {
        return visualTypeIndex;
    }

    public int getWinnerRuleSet() {
        return winnerRuleSet;
    }

    /**
     * Lists the raw fields and the player; the mapped enums, icon and titles are not included.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "gameBussinessRules=" + gameBussinessRules +
                ", gameUIRule=" + gameUIRule +
                ", mChallengeID='" + mChallengeID + '\'' +
                ", winnerRuleSet=" + winnerRuleSet +
                ", endDate='" + endDate + '\'' +
                ", termscondition='" + termscondition + '\'' +
                ", channel=" + channel +
                ", templateID=" + templateID +
                ", expirationPeriodText='" + expirationPeriodText + '\'' +
                ", enrollment=" + enrollment +
                ", difficulty=" + difficulty +
                ", categoryType=" + categoryType +
                ", rewardCategory=" + rewardCategory +
                ", visualTypeIndex=" + visualTypeIndex +
                ", geography='" + geography + '\'' +
                ", rewardPoints=" + rewardPoints +
                ", perks=" + perks +
                ", startDate='" + startDate + '\'' +
                ", upcoming='" + upcoming + '\'' +
                ", player=" + player +
                '}';
    }
}
