package app.mvp;

/**
 * Presenter whose view has a title that the hosting screen shows in its bar.
 */
public abstract class TitledBasePresenter<ViewType extends TitledBasePresenter.TitledView, SupportType>
        extends BasePresenter<ViewType, SupportType> {

    public TitledBasePresenter(ViewType view) {
        super(view);
    }

    public boolean hasTitle() {
        return getCurrentTitle() != null;
    }

    public String getCurrentTitle() {
        return getView().getTitle();
    }

    public interface TitledView extends BasePresenter.PresenterView {
        String getTitle();
    }
}
