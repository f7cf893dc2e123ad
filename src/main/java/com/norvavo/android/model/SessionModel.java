/*
 * Plain holder for a session: a key, an initial condition, a login request, a test cycle id and
 * name, and whether an issue was reported. It keeps BaseModel's fixed SESSION weight of 0. Apart
 * from hasIssue, the fields stay null or 0 until their setters run.
 */
package com.norvavo.android.model;

public class SessionModel extends BaseModel {
    String key;
    String initialCondition;
    String loginRequest;
    /**
     * Remains 0 until setTestCycleId is called.
     */
    long testCycleId;
    String testCycleName;
    /**
     * Starts false and, within this class, changes only through setHasIssue.
     */
    boolean hasIssue = false;

    public String getInitialCondition() {
        return initialCondition;
    }

    public String getKey() {
        return key;
    }

    public String getLoginRequest() {
        return loginRequest;
    }

    @Override
    public Type getModelType() {
        return Type.SESSION;
    }

    public long getTestCycleId() {
        return testCycleId;
    }

    public String getTestCycleName() {
        return testCycleName;
    }

    public boolean hasIssue() {
        return hasIssue;
    }

    public void setHasIssue(boolean hasIssue) {
        this.hasIssue = hasIssue;
    }

    public void setInitialCondition(String initialCondition) {
        this.initialCondition = initialCondition;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoginRequest(String loginRequest) {
        this.loginRequest = loginRequest;
    }

    public void setTestCycleId(long testCycleId) {
        this.testCycleId = testCycleId;
    }

    public void setTestCycleName(String testCycleName) {
        this.testCycleName = testCycleName;
    }
}
