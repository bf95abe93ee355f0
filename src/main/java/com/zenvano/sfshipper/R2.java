/*
 * Holds view ids as constants under a second class name, for ButterKnife annotations. Each field
 * copies the R.id field of the same name, so renaming or removing a view id in the layouts means
 * changing it here too, or this class stops compiling.
 */
package com.zenvano.sfshipper;

/**
 * ButterKnife's R2: the app's view ids as constants for @BindView and @OnClick.
 */
public final class R2 {
    /**
     * Named id to mirror R.id, so bindings read R2.id.name.
     */
    public static final class id {
        public static final int iv_head = R.id.iv_head;
        public static final int ll_company_info = R.id.ll_company_info;
        public static final int ll_identity_info = R.id.ll_identity_info;
        public static final int ll_identity_right = R.id.ll_identity_right;
        public static final int ll_invitation_code_right = R.id.ll_invitation_code_right;
        public static final int ll_nickname_info = R.id.ll_nickname_info;
        public static final int ll_password_info = R.id.ll_password_info;
        public static final int ll_phone_info = R.id.ll_phone_info;
        public static final int show_back = R.id.show_back;
        public static final int tvTitle = R.id.tvTitle;
        public static final int tv_company = R.id.tv_company;
        public static final int tv_exit = R.id.tv_exit;
        public static final int tv_exit_mine = R.id.tv_exit_mine;
        public static final int tv_identity_info = R.id.tv_identity_info;
        public static final int tv_invitation_code = R.id.tv_invitation_code;
        public static final int tv_is_password = R.id.tv_is_password;
        public static final int tv_nickname = R.id.tv_nickname;
        public static final int tv_phoneNum = R.id.tv_phoneNum;
    }
}
