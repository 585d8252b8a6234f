/*
 * Steps through the repository's current list of questions one at a time, showing each question's
 * image, position, title and options, and adds each picked option's score to a running total kept
 * in the view model. initParam reads the launch extras first; initData then loads question 0,
 * clears the score, reads the question count, builds the first screen and wires the button. Once
 * an option is picked, each button press either shows the next question or, after the last one,
 * opens the result screen with the type, index, total score and VIP flag, and closes this screen.
 * The selected option and the score live in the view model, so the option list and the button
 * share them.
 */
package com.melrario.module_quizs.ui.answer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.Logger2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.app.AppViewModelFactory;
import com.melrario.module_quizs.databinding.QuizsActivityQuizsAnswerBinding;
import com.melrario.module_quizs.entity.NewQuestionItemBean;
import com.melrario.module_quizs.ui.BaseImmersionBarActivity;
import com.melrario.module_quizs.ui.adapter.NewAnswerItemAdapter;
import com.melrario.module_quizs.ui.result.QuizsResultActivity;

/**
 *<p>
 *描述:题目显示界面
 */
public class NewQuizsAnswerActivity extends BaseImmersionBarActivity<QuizsActivityQuizsAnswerBinding, QuizsAnswerVideModel> {
    /**
     * The question now on screen; it is replaced each time the user moves on.
     */
    private NewQuestionItemBean mQuestionBean;
    private int mQuestionIndex=0;
    /**
     * 0-based position of the shown question; it rises by one per answered question.
     */
    private int mCurrentQuestion = 0;
    private int mQuestionType;
    private String mQuestionSubTitle = "";
    private boolean mQuestionIsVipShow = true;
    /**
     * Read once in initData from the size of the view model's question list.
     */
    private int mTotalQuestions = 0;
    private NewAnswerItemAdapter mAdapter;

    private void initClick() {

        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter's selection is 1-based and 0 means nothing is picked, so a press
                // before any pick does nothing.
                if (mAdapter != null && mAdapter.getSelectIndex() > 0) {
                    // This is raised before the range check. For example, with 3 questions,
                    // answering the third makes it 3, which is not less than 3, so the result
                    // screen opens.
                    mCurrentQuestion++;

                    // 当前题目分数
                    int mQuestionGetScore = viewModel.getmQuestionGetScore();
                    // 加上所选选项的分数
                    int selectedScore = Integer.parseInt(viewModel.getSelectedOption().getScore());
                    // The score comes from the option stored by the item click handler, so it
                    // always belongs to the last tapped option of this question.
                    viewModel.setmQuestionGetScore(mQuestionGetScore + selectedScore);

                    if (mCurrentQuestion < mTotalQuestions) {
                        mQuestionBean = viewModel.getNextQuestionBean(mCurrentQuestion);
                        initQuestion();
                    } else {
                        Intent intent = new Intent(NewQuizsAnswerActivity.this, QuizsResultActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("question_type", mQuestionType);
                        bundle.putInt("question_index", mQuestionIndex);
                        bundle.putInt("question_score", viewModel.getmQuestionGetScore());
                        bundle.putBoolean("question_isvip", mQuestionIsVipShow);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        NewQuizsAnswerActivity.this.finish();
                    }
                }
            }
        });

    }

    private void initQuestion() {

        // Label is "next" for every question but the last; with 3 questions, positions 0 and 1
        // show next and position 2 shows the result label.
        if (mCurrentQuestion < mTotalQuestions - 1) {
            binding.tvCheckResult.setText(R.string.quizs_next);
        } else {
            binding.tvCheckResult.setText(R.string.quizs_check_result);
        }

        // The button goes back to gray for each question until an option is tapped.
        binding.btnStart.setBackgroundResource(R.drawable.btn_selected_gray);

        // With no question, only the label and button colour change; the old image and options
        // stay.
        if (mQuestionBean == null) {
            return;
        }

        //设置图片
        setQuizsImage(mQuestionBean);

        // Shows position, count and title, e.g. "2/5  title" for the second of five.
        binding.tvOpHint.setText((mCurrentQuestion + 1) + "/" + mTotalQuestions + "  " + mQuestionBean.getTitle());
        // The subtitle from the launch intent is shown only with the first question.
        if (mCurrentQuestion == 0) {
            binding.tvQuestion.setText(mQuestionSubTitle);
        } else {
            binding.tvQuestion.setText("");
        }

        // A fresh adapter per question starts with no selection, so the button is blocked until a
        // new pick.
        mAdapter = new NewAnswerItemAdapter(mQuestionBean.getOption());
        mAdapter.bindToRecyclerView(binding.rvAnswer);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                binding.btnStart.setBackgroundResource(R.drawable.btn_selected_yellow);
                // Stored in the view model so the button handler can read its score.
                viewModel.setSelectedOption(mQuestionBean.getOption().get(position));
                // Stored as position plus one so that 0 keeps meaning "nothing picked".
                mAdapter.setSelectIndex(position + 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAnswer.setLayoutManager(linearLayoutManager);
        binding.rvAnswer.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

    }

    private void setQuizsImage(NewQuestionItemBean questionBean) {
        Logger2.w("imageUil"+questionBean.getImage());
        // Glide loads the image into the view, centre-cropped, with a placeholder shown while it
        // loads.
        Glide.with(this).load(questionBean.getImage()).centerCrop().placeholder(R.drawable.quizs_empty_loading).into(binding.imgQuizs);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.quizs_activity_quizs_answer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public QuizsAnswerVideModel initViewModel() {
        // The factory is needed so the view model gets its repository through the two-argument
        // constructor.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(QuizsAnswerVideModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Called with 0 here, since mCurrentQuestion starts at 0; this must run before
        // initQuestion, which reads mQuestionBean.
        mQuestionBean = viewModel.getNextQuestionBean(mCurrentQuestion);
        // The quiz starts again at question one here, so a score kept by the view model is cleared.
        viewModel.setmQuestionGetScore(0);
        mTotalQuestions = viewModel.getTotalNumber();
        initQuestion();
        initClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Each missing extra falls back to a default: 1 for type and index, true for the VIP flag.
        mQuestionType = getIntent().getIntExtra("question_type", 1);
        mQuestionIndex = getIntent().getIntExtra("question_index", 1);
        mQuestionSubTitle = getIntent().getStringExtra("question_subtitle");
        mQuestionIsVipShow = getIntent().getBooleanExtra("question_isvip", true);
    }
}
