// Stand-in for the Adobe mobile SDK 1.x (Target extension): one mbox location to prefetch.
package com.adobe.marketing.mobile;

public class TargetPrefetch {
    private final String mboxName;
    private final TargetParameters targetParameters;

    public TargetPrefetch(String mboxName, TargetParameters targetParameters) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
    }

    public String getMboxName() {
        return mboxName;
    }

    public TargetParameters getTargetParameters() {
        return targetParameters;
    }
}
