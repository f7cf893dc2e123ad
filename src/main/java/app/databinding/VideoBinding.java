/*
 * Abstract data-binding holder for a video panel: it stores the play button, container, thumbnail,
 * VideoView and body text, along with click-handler and playing fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public boolean mPlaying;
    public final TextView bodyView;
    public final RelativeLayout containerLayout;
    public final ImageButton playButton;
    public final ImageView thumbnailView;
    public final VideoView videoView;

    /**
     * The five views follow the parameter order play button, container, thumbnail, video and body
     * text; the root view goes to ViewDataBinding.
     */
    public VideoBinding(Object bindingComponent, View view, int localFieldCount, ImageButton imageButton, RelativeLayout relativeLayout, ImageView imageView, VideoView videoView2, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.playButton = imageButton;
        this.containerLayout = relativeLayout;
        this.thumbnailView = imageView;
        this.videoView = videoView2;
        this.bodyView = textView;
    }
}
