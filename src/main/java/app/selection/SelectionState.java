/*
 * Selection state holding an optional label, two lists of integer ids and an optional tag, written
 * and read in a fixed binary layout through Externalizable. Each setter marks its value as
 * present, and only present strings are written; readExternal must consume fields in exactly the
 * order writeExternal produces them.
 */
package app.selection;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class SelectionState implements Externalizable {

    private static final long serialVersionUID = 1L;
    public boolean hasLabel;
    public boolean hasTag;
    public String label = "";
    /**
     * Getters return these live lists, so edits through them change what gets written.
     */
    public List<Integer> firstIds = new ArrayList<Integer>();
    public List<Integer> secondIds = new ArrayList<Integer>();
    public String tag = "";

    public SelectionState setTag(String tag) {
        hasTag = true;
        this.tag = tag;
        return this;
    }

    public SelectionState setLabel(String label) {
        hasLabel = true;
        this.label = label;
        return this;
    }

    /**
     * Appends to the lists rather than replacing them, so it expects a fresh instance, as built
     * through the public no-arg constructor during deserialization.
     */
    @Override
    public void readExternal(ObjectInput oInput) throws IOException {
        if (oInput.readBoolean()) {
            setLabel(oInput.readUTF());
        }

        int count = oInput.readInt();
        for (int i = 0; i < count; i++) {
            firstIds.add(oInput.readInt());
        }

        count = oInput.readInt();
        for (int i = 0; i < count; i++) {
            secondIds.add(oInput.readInt());
        }

        if (oInput.readBoolean()) {
            setTag(oInput.readUTF());
        }
    }

    @Override
    public void writeExternal(ObjectOutput oOutput) throws IOException {
        // Example: label "ab", ids [3, 5], no second ids and no tag writes true, "ab", 2, 3, 5, 0,
        // false.
        oOutput.writeBoolean(hasLabel);
        if (hasLabel) {
            oOutput.writeUTF(label);
        }

        int count = getFirstIdCount();
        oOutput.writeInt(count);
        for (int i = 0; i < count; i++) {
            oOutput.writeInt(firstIds.get(i));
        }

        count = getSecondIdCount();
        oOutput.writeInt(count);
        for (int i = 0; i < count; i++) {
            oOutput.writeInt(secondIds.get(i));
        }

        oOutput.writeBoolean(hasTag);
        if (hasTag) {
            oOutput.writeUTF(tag);
        }
    }

    public String getLabel() {
        return label;
    }

    public int getFirstIdAt(int index) {
        return firstIds.get(index);
    }

    public int getFirstIdCount() {
        return firstIds.size();
    }

    public List<Integer> getFirstIds() {
        return firstIds;
    }

    public int getSecondIdCount() {
        return secondIds.size();
    }

    public List<Integer> getSecondIds() {
        return secondIds;
    }
}
