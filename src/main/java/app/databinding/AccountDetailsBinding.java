/*
 * Gives typed access to the views of an account details layout: name and email labels, avatar,
 * edit, delete and share icons, a header, bio, three rows split by two dividers, three tags and a
 * footer note. The class only stores the views its constructor receives and adds three mutable
 * flags, leaving binding work to ViewDataBinding and subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class AccountDetailsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * isEditable, isVerified and isSelected are plain public flags with no setter or rebind call
     * here, so writing one changes no view by itself; each starts false.
     */
    public boolean isEditable;

    public boolean isVerified;

    public final AppCompatTextView tagThree;

    public final AppCompatTextView tagTwo;

    public final AppCompatTextView tagOne;

    public final TextView nameLabel;

    public final AppCompatImageView deleteIcon;

    public final TextView emailLabel;

    public final ImageView avatar;

    public final AppCompatImageView editIcon;

    public final RelativeLayout header;

    public final TextView footerNote;

    public final TextView bio;

    public final RelativeLayout row2;

    public final RelativeLayout row3;

    public final AppCompatImageView shareIcon;

    public final View divider2;

    public final View divider1;

    public boolean isSelected;

    public final RelativeLayout row1;


    /**
     * The parameter order (labels, avatar, icons, header, bio, rows, dividers, tags, footer)
     * differs from the field order, and several slots share a type, so callers must follow this
     * signature rather than the field list.
     */
    public AccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameLabel, TextView emailLabel, ImageView avatar, AppCompatImageView editIcon, AppCompatImageView deleteIcon, AppCompatImageView shareIcon, RelativeLayout header, TextView bio, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, View divider1, View divider2, AppCompatTextView tagOne, AppCompatTextView tagTwo, AppCompatTextView tagThree, TextView footerNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.avatar = avatar;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.header = header;
        this.bio = bio;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.footerNote = footerNote;

    }

}
