/*
 * Receipt screen callbacks: the receipt image, the invoice messages, the invoice address, and an
 * AiAddressBean result.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressInvoiceBean;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.ReceiptImg;

import java.util.List;

public interface ReceiptView extends XBaseView {

    void showReceiptImg(ReceiptImg receiptImg);

    void showInvoiceMsgs(List<InvoiceMsg> invoiceMsgs);

    void showAddressInvoice(AddressInvoiceBean addressInvoiceBean);

    void showAiAddress(AiAddressBean aiAddressBean);
}
