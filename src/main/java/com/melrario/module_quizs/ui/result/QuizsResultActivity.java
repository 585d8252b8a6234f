/*
 * Shows the outcome of a finished quiz. initParam reads the quiz type, question index, score, VIP
 * flag and picked answer from the launching intent into fields, and initAnswer and the click
 * listeners later read those fields. initAnswer resolves the answer through the view model, either
 * from the question's own answers or from a score range, fills both the visible result panel and
 * the locked panel, and decides whether a next question exists. onResume runs after creation and
 * again when the user returns from a VIP screen, so it is where the result panel or the unlock
 * panel is chosen by the VIP flag and the current VIP status. The next button opens the answer
 * screen for the following question and closes this one.
 */
package com.melrario.module_quizs.ui.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.core.RemoteConfig;

import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.app.AppViewModelFactory;
import com.melrario.module_quizs.databinding.QuizsActivityQuizsResultBinding;
import com.melrario.module_quizs.entity.NewAnswersBean;
import com.melrario.module_quizs.entity.QuestionBean;
import com.melrario.module_quizs.ui.BaseImmersionBarActivity;
import com.melrario.module_quizs.ui.answer.QuizsAnswerActivity;

import java.util.List;

public class QuizsResultActivity extends BaseImmersionBarActivity<QuizsActivityQuizsResultBinding, QuizsResultViewModel> {

    private int mQuestionType;
    private int mQuestionIndex;
    private boolean mIsVIPCanShow;
    private int mScore;
    private NewAnswersBean mAnswersBean;
    private int mAnswerIndex;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.quizs_activity_quizs_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public QuizsResultViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用QuizsResultViewModel(@NonNull Application application)构造方法
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(QuizsResultViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initAnswer();
        initClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing type defaults to 1, which the view model's getQuestionList maps to the
        // psychology list, and a missing answer_index of 0 selects the score lookup below.
        mQuestionType = getIntent().getIntExtra("question_type", 1);
        mQuestionIndex = getIntent().getIntExtra("question_index", 1);
        mScore = getIntent().getIntExtra("question_score", 0);
        mIsVIPCanShow = getIntent().getBooleanExtra("question_isvip", true);
        mAnswerIndex = getIntent().getIntExtra("answer_index", 0);
    }

    private void initAnswer() {
        binding.btnNext.setVisibility(View.GONE);
        // A local quiz sends the answer picked (from 1); a server quiz sends its score.
        mAnswersBean = mAnswerIndex > 0 ? viewModel.getQuestionBean(this, mQuestionType, mQuestionIndex).getAnswers().get(mAnswerIndex - 1) : viewModel.getAnswerBean(mScore);
        // With no answer, the texts stay unset and the next button stays hidden from the first
        // line.
        if (mAnswersBean == null) {
            return;
        }

        binding.tvResultHint.setText(mAnswersBean.getAnswerTitle());
        binding.tvResult.setText(mAnswersBean.getAnswerDesc());
        // The same description goes into both panels, so the text is there whichever one onResume
        // reveals.
        binding.tvResultUnlock.setText(mAnswersBean.getAnswerDesc());
        List<QuestionBean> quesList = viewModel.getQuestionList(this, mQuestionType);
        // With 5 questions, index 4 shows the button, which then opens index 5, while index 5 or a
        // missing list hides it.
        if (quesList == null || quesList.size() <= mQuestionIndex) {
            binding.btnNext.setVisibility(View.GONE);
            return;
        }

        binding.btnNext.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(QuizsResultActivity.this, QuizsAnswerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("question_type", mQuestionType);
                // Only the type and the advanced index are passed, so the next screen starts
                // without this result's score or answer.
                bundle.putInt("question_index", mQuestionIndex + 1);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
                // Finishing removes this result from the back stack, so Back from the next
                // question does not return here.
                finish();
            }
        });

        binding.btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One of three purchase screens is chosen: the rate screen when VipManager2 asks
                // for it, otherwise the subscription screen when the remote flag is on, otherwise
                // the plain VIP screen. The callbacks are empty because onResume re-checks VIP
                // status when the user comes back.
                if(VipManager2.needShowRateVipActivity()){
                    RateVipActivity.startActivity(getApplication(), new RateVipActivity.VipListener() {
                        @Override
                        public void onBack() {

                        }

                        @Override
                        public void onGetVipSuccess() {

                        }
                    });
                }else {
                    if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
                        VipSubsActivity.startActivity(QuizsResultActivity.this, new VipSubsActivity.VipSubsListener() {
                            @Override
                            public void onBack() {

                            }

                            @Override
                            public void onGetVipSuccess() {

                            }
                        });
                    } else {
                        VipActivity.startActivity(QuizsResultActivity.this, new VipActivity.VipCallback() {
                            @Override
                            public void onBack() {

                            }

                            @Override
                            public void onGetVipSuccess() {

                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When VIP gating applies, which is the default because a missing extra reads as true, the
        // result is shown only to VIP users. Otherwise it is always shown.
        if (mIsVIPCanShow) {
            if (VipManager2.isVip(this)) {
                binding.clResult.setVisibility(View.VISIBLE);
                binding.clUnlock.setVisibility(View.GONE);
                binding.btnUnlock.setVisibility(View.GONE);
            } else {
                binding.clResult.setVisibility(View.GONE);
                binding.clUnlock.setVisibility(View.VISIBLE);
                // The next button is hidden while the result is locked, so a non-VIP user cannot
                // skip ahead past the unlock panel.
                binding.btnNext.setVisibility(View.GONE);
                binding.btnUnlock.setVisibility(View.VISIBLE);
            }
        } else {
            binding.clResult.setVisibility(View.VISIBLE);
            binding.clUnlock.setVisibility(View.GONE);
            binding.btnUnlock.setVisibility(View.GONE);
        }

    }


}
