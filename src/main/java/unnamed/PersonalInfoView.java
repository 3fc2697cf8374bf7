package unnamed;

import com.talbefen.zcvgkole.entity.CashBusPersonalInfoElementEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;

/**
 * View of CashBusPersonalInfoPresenter.
 */
public interface PersonalInfoView {
    void showLoading();

    void hideLoading();

    void onFaceImageUploaded(String path);

    void onIdCardImageUploaded(String path);

    /** The form was saved; the screen moves on. */
    void onFinishRequested();

    void showPersonalInfoElements(CashBusPersonalInfoElementEntity.DataBean data);

    void onUserInfoLoaded(CashBusUserInfoEntity.DataBean data);
}
