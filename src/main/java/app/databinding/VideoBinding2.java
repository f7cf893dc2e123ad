/*
 * Declares final handles to the views of a video screen: a poster image and VideoView inside a
 * constraint container, play and fullscreen icons, title, subtitle and caption texts, and primary,
 * secondary and close buttons. It holds no variables or setters. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores each remaining
 * argument in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding2 extends ViewDataBinding {

    public final RelativeLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView title;

    public final ConstraintLayout videoContainer;

    public final View overlay;

    public final TextView subtitle;

    public final ImageView poster;

    public final VideoView video;

    public final AppCompatImageView playIcon;

    public final ConstraintLayout controls;

    public final LinearLayout actions;

    public final Button closeButton;

    public final TextView caption;

    public final AppCompatImageView fullscreenIcon;

    /**
     * Each view argument is assigned to the field of the same name, so callers must pass them in
     * this order; none is checked for null here.
     */
    public VideoBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, Button primaryButton, Button secondaryButton, TextView title, ConstraintLayout videoContainer, View overlay, TextView subtitle, ImageView poster, VideoView video, AppCompatImageView playIcon, ConstraintLayout controls, LinearLayout actions, Button closeButton, TextView caption, AppCompatImageView fullscreenIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.videoContainer = videoContainer;
        this.overlay = overlay;
        this.subtitle = subtitle;
        this.poster = poster;
        this.video = video;
        this.playIcon = playIcon;
        this.controls = controls;
        this.actions = actions;
        this.closeButton = closeButton;
        this.caption = caption;
        this.fullscreenIcon = fullscreenIcon;
    }
}
