/*
 * Shows a single question, fetched through the view model by the type and index from the launch
 * intent, with a fixed image picked from its type and number and a list of answers to choose from.
 * Tapping an answer turns the button yellow; pressing it then opens the result screen with the
 * type, index and chosen answer, and closes this screen. initParam must run before initData,
 * because initQuestion reads the type and index it sets. Unlike the other answer screen, no score
 * is kept: the outcome rests only on which answer was picked.
 */
package com.melrario.module_quizs.ui.answer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.app.AppViewModelFactory;
import com.melrario.module_quizs.databinding.QuizsActivityQuizsAnswerBinding;
import com.melrario.module_quizs.entity.QuestionBean;
import com.melrario.module_quizs.ui.BaseImmersionBarActivity;
import com.melrario.module_quizs.ui.adapter.AnswerItemAdapter;
import com.melrario.module_quizs.ui.result.QuizsResultActivity;

public class QuizsAnswerActivity extends BaseImmersionBarActivity<QuizsActivityQuizsAnswerBinding, QuizsAnswerVideModel> {
    /**
     * Set once in initQuestion and not changed afterwards.
     */
    private QuestionBean mQuestionBean;
    /**
     * Stays null when no question is found, which keeps the button from ever moving on.
     */
    private AnswerItemAdapter mAdapter;
    private int mQuestionIndex;
    private int mQuestionType;

    private void initClick() {

        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until an option is picked. The chosen answer (1-based) is sent on,
                // and the result screen shows that answer's result.
                if (mAdapter != null && mAdapter.getSelectIndex() > 0) {

                    Intent intent = new Intent(QuizsAnswerActivity.this, QuizsResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("question_type", mQuestionType);
                    bundle.putInt("question_index", mQuestionIndex);
                    // Already 1-based, since the item click stores position plus one.
                    bundle.putInt("answer_index", mAdapter.getSelectIndex());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    QuizsAnswerActivity.this.finish();
                }
            }
        });

    }


    private void initQuestion() {
        // Starts gray and turns yellow only when an answer is tapped.
        binding.btnStart.setBackgroundResource(R.drawable.btn_selected_gray);
        // The activity itself is passed as the context the repository lookup needs.
        mQuestionBean = viewModel.getQuestionBean(this, mQuestionType, mQuestionIndex);

        // With no question, no adapter is made, so the button's check fails on every press.
        if (mQuestionBean == null) {
            return;
        }

        //设置图片
        setQuizsImage(mQuestionBean);


        binding.tvOpHint.setText(mQuestionBean.getOpHint());
        binding.tvQuestion.setText(mQuestionBean.getSubTitle());
        // A new adapter starts with selection 0, meaning no answer picked yet.
        mAdapter = new AnswerItemAdapter(mQuestionBean.getAnswers());
        mAdapter.bindToRecyclerView(binding.rvAnswer);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                binding.btnStart.setBackgroundResource(R.drawable.btn_selected_yellow);
                // Position plus one, so the first answer is 1 and 0 still means none.
                mAdapter.setSelectIndex(position + 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAnswer.setLayoutManager(linearLayoutManager);
        binding.rvAnswer.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

    }

    private void setQuizsImage(QuestionBean questionBean) {
        //根据题目类型设置图片
        if (questionBean.getType() == 1) {
            if (questionBean.getNumber() == 1) {
                binding.imgQuizs.setBackgroundResource(R.drawable.quizs_im_q1);
            } else if (questionBean.getNumber() == 2) {
                binding.imgQuizs.setBackgroundResource(R.drawable.quizs_im_q2);
            } else if (questionBean.getNumber() == 3) {
                binding.imgQuizs.setBackgroundResource(R.drawable.quizs_im_q3);
            } else {
                binding.imgQuizs.setBackgroundResource(R.drawable.quizs_im_q4);
            }
        } else if (questionBean.getType() == 2) {
            binding.imgQuizs.setBackgroundResource(R.drawable.quizs_im_q5);
        } else {
            binding.imgQuizs.setBackgroundResource(R.drawable.quizs_im_q6);
        }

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
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(QuizsAnswerVideModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initQuestion();
        initClick();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Both extras default to 1 when missing.
        mQuestionType = getIntent().getIntExtra("question_type", 1);
        mQuestionIndex = getIntent().getIntExtra("question_index", 1);
    }
}
