/*
 * Each interface adds nothing to its find-password counterpart, so any change to
 * TGFindPasswordContract changes registration too.
 */
package com.ixrebex.androidapp.contract;

//注册：获取短信验证码，与找回密码同一契约
public class TGRegisterContract {

    public interface IRegisterModel extends TGFindPasswordContract.IFindPasswordModel {
    }

    public interface IRegisterView extends TGFindPasswordContract.IFindPasswordView {
    }

    public interface IRegisterPresenter extends TGFindPasswordContract.IFindPasswordPresenter {
    }
}
