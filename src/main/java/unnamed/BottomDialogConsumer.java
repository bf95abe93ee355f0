/*
 * Consumer that holds three inputs, an AiAddressBean, two Boolean flags, a click listener and the
 * AlertDialog. It forwards all of them, together with the value it receives, to
 * BottomDialogUtils.handleAiAddressResult. Every captured value is final, so one instance always
 * works on the same dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.util.BottomDialogUtils;

import java.util.function.Consumer;

public final class BottomDialogConsumer implements Consumer {
    public final EditText firstEditText;
    public final AiAddressBean aiAddressBean;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final BottomDialogUtils.OnDialogClickListener listener;
    public final AlertDialog alertDialog;

    public BottomDialogConsumer(EditText firstEditText, AiAddressBean aiAddressBean, Boolean firstFlag, Boolean secondFlag, EditText secondEditText, EditText thirdEditText, BottomDialogUtils.OnDialogClickListener listener, AlertDialog alertDialog) {
        this.firstEditText = firstEditText;
        this.aiAddressBean = aiAddressBean;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.listener = listener;
        this.alertDialog = alertDialog;
    }

    /**
     * Because the Consumer is raw, accept takes Object and casts it to Boolean. Any other type
     * throws ClassCastException, while null passes through as a null Boolean.
     */
    @Override
    public final void accept(Object obj) {
        BottomDialogUtils.handleAiAddressResult(this.firstEditText, this.aiAddressBean, this.firstFlag, this.secondFlag, this.secondEditText, this.thirdEditText, this.listener, this.alertDialog, (Boolean) obj);
    }
}
