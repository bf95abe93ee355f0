package unnamed;

import com.zenvano.sfshipper.base.XBasePresenter;

/**
 * The wallet tabs load their own data, so this only ties PurseSumView to the base presenter.
 */
public class PurseSumPresenter extends XBasePresenter<PurseSumView> {

    public PurseSumPresenter(PurseSumView view) {
        super(view);
    }
}
