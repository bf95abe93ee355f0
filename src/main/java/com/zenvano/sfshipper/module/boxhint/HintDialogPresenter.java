/*
 * Presenter for the hint screen; it only hands its view to the base presenter.
 */
package com.zenvano.sfshipper.module.boxhint;

import com.zenvano.sfshipper.base.XBasePresenter;

import unnamed.HintDialogView;

public class HintDialogPresenter extends XBasePresenter<HintDialogView> {

    HintDialogPresenter(HintDialogView hintDialogView) {
        super(hintDialogView);
    }

}
