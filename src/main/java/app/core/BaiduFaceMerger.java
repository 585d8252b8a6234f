package app.core;

import com.melrario.module_aging.model.facepp.FaceppModel;

/**
 * The second face-merge path of the aging presenters (their startBaiduMergeFace, which no step
 * starts in this build). It runs the same chain, key, analysis of .Base/base.jpg and merge with
 * the effect picture for KEY_AGING_LEVEL, through the face service that FaceppModel reaches, and
 * reports each step under its own names.
 */
public class BaiduFaceMerger {

    public interface BaiduListener {
        void getBaiduKeySuccess();

        void analysisBaiduSuccess();

        void mergeBaiduSuccess();

        void mergeBaiduFail(int code);
    }

    private final FaceppModel model;

    public BaiduFaceMerger(final BaiduListener listener) {
        model = new FaceppModel(new FaceppModel.OnListener() {
            @Override
            public void getFaceppKeySuccess() {
                listener.getBaiduKeySuccess();
            }

            @Override
            public void analysisFaceppSuccess() {
                listener.analysisBaiduSuccess();
            }

            @Override
            public void mergeFaceppSuccess() {
                listener.mergeBaiduSuccess();
            }

            @Override
            public void mergeFaceppFail(int code) {
                listener.mergeBaiduFail(code);
            }
        });
    }

    public void startBaiduMerge() {
        model.startFaceppMerge();
    }

    public void cancelAllRequest() {
        model.cancelAllRequest();
    }
}
