/*
 * Holds a bug report: a title, an ordered list of steps performed, the actual and expected results
 * and a severity, on top of the inherited attachments and issue id. Steps can be edited by
 * position, written out as a JSON array by getActions and read back by setActions, or rendered as
 * numbered text. clone copies the step and attachment lists so the copy can change them on its
 * own, though the attachment objects stay shared. clear resets every field and sets severity to
 * LOW.
 */
package com.norvavo.android.model;

import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.protocol.model.Severity;
import com.norvavo.android.util.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BugModel extends AbstractAttachmentModel implements Cloneable {
    /**
     * Order matters: getActionsStr numbers the entries by position, and the index-based methods
     * address them by position.
     */
    List<String> actionPerformed = new ArrayList<String>();
    String actualResult = "";
    String expectedResult = "";
    /**
     * Starts at Severity.getDefault(), whereas clear sets LOW explicitly.
     */
    Severity severity = Severity.getDefault();
    String title = "";

    public void addAction(int position, String actionPerformed) {
        this.actionPerformed.add(position, actionPerformed);
    }

    public void cleanupEmptyActionsPerformed() {
        // Iterator.remove lets entries be dropped during the traversal without a
        // ConcurrentModificationException. Remaining steps keep their relative order.
        for (Iterator<String> iterator = actionPerformed.iterator(); iterator.hasNext(); ) {
            String action = iterator.next();
            if (Strings.isEmptyString(action)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void clear() {
        super.clear();

        title = "";
        actionPerformed.clear();
        actualResult = "";
        expectedResult = "";
        severity = Severity.LOW;

        clearAttachments();
    }

    public Object clone() {
        BugModel cloned = null;
        try {
            // Object.clone makes a shallow copy, so the lists are replaced next to keep the two
            // objects from sharing them.
            cloned = (BugModel) super.clone();
            cloned.actionPerformed = new ArrayList<String>(actionPerformed);
            cloned.attachments = new ArrayList<ImageAttachmentModel>(attachments);
        } catch (CloneNotSupportedException e) {
            // BugModel implements Cloneable, so Object.clone does not throw here. If it did, null
            // would be returned.
            e.printStackTrace();
        }

        return cloned;
    }

    public JSONArray getActions() {
        JSONArray actions = new JSONArray();
        for (String action : actionPerformed)
            actions.put(action);
        return actions;
    }

    /**
     * For the steps "Open" and "Tap" this gives "1. Open\n2. Tap". trim drops the final newline,
     * and an empty list gives "".
     */
    public String getActionsStr() {
        StringBuilder actionsStringBuilder = new StringBuilder();
        int i = 0;
        for (String action : actionPerformed) {
            actionsStringBuilder.append(i + 1);
            actionsStringBuilder.append(". ");
            actionsStringBuilder.append(action);
            actionsStringBuilder.append("\n");
            i++;
        }
        return actionsStringBuilder.toString().trim();
    }

    /**
     * Appends to the existing steps rather than replacing them. Malformed text makes the JSONArray
     * constructor throw before anything is added, so the list stays as it was.
     */
    public void setActions(String actionsStr) {
        try {
            JSONArray array = new JSONArray(actionsStr);
            for (int i = 0; i < array.length(); i++) {
                actionPerformed.add(array.getString(i));
            }
        } catch (JSONException e) {
            // malformed JSON is ignored
        }
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void addAction(String actionPerformed) {
        this.actionPerformed.add(actionPerformed);
    }

    public void setSeverity(String type) {
        this.severity = Severity.fromString(type);
    }

    public void clearActions() {
        actionPerformed.clear();
    }

    public String getAction(int position) {
        return actionPerformed.get(position);
    }

    public List<String> getActionPerformed() {
        return actionPerformed;
    }

    public int getActionsCount() {
        return actionPerformed.size();
    }

    public String getActualResult() {
        return actualResult;
    }

    @Override
    public Protocol.MC.MessageType getAttachmentIssueType() {
        return Protocol.MC.MessageType.PROBLEM;
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    @Override
    public Type getModelType() {
        return Type.BUG;
    }

    public Severity getSeverity() {
        return severity;
    }


    public String getTitle() {
        return title;
    }


    @Override
    public boolean isBelowLimit() {
        return (getAttachmentsCount() < AbstractAttachmentModel.ATTACHMENTS_LIMIT);
    }

    /**
     * The int parameter selects List.remove(int), so this removes by index. An out-of-range
     * position throws IndexOutOfBoundsException.
     */
    public void removeAction(int position) {
        actionPerformed.remove(position);
    }

    public void setAction(int position, String actionPerformed) {
        this.actionPerformed.set(position, actionPerformed);
    }

    public void setActualResult(String actualResult) {
        this.actualResult = actualResult;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
