/*
 * Shows the psychology question list. The fragment gets a view model scoped to its host activity
 * through the app factory and reads the question beans from the repository once in initData. It
 * hands them to a QuestionItemAdapter on a vertical RecyclerView. Tapping a row opens
 * QuizsAnswerActivity with question type 1 and the row's one-based index.
 */
package com.melrario.module_quizs.ui.list.psychology;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.module_quizs.BR;
import com.melrario.module_quizs.R;
import com.melrario.module_quizs.app.AppViewModelFactory;
import com.melrario.module_quizs.databinding.QuizsFragmentQuestionListBinding;
import com.melrario.module_quizs.entity.QuestionBean;
import com.melrario.module_quizs.ui.adapter.QuestionItemAdapter;
import com.melrario.module_quizs.ui.answer.QuizsAnswerActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class PsychologyListFragment extends BaseFragment<QuizsFragmentQuestionListBinding, PsychologyViewModel> {
    QuestionItemAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化页面
        return R.layout.quizs_fragment_question_list;
    }

    /**
     * Binds the view model to the layout under the plain viewModel id, unlike the numerology and
     * prediction fragments, which bind the same layout under their own ids.
     */
    @Override
    public int initVariableId() {
        //初始化变量ID
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化数据
        initQuestionList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听需要的数据
        viewModel.getQuestionList().observe(this, new Observer<List<QuestionBean>>() {
            @Override
            public void onChanged(@Nullable List<QuestionBean> strings) {
                if (strings != null && strings.size()<=0) {
                }
            }
        });
    }

    /**
     * 初始化问题列表
     */
    private void initQuestionList() {
        // Rows come from a direct repository read through the Context overload, not from the
        // LiveData watched in initViewObservable, so they reflect the data when initData runs.
        List<QuestionBean> datas = viewModel.getQuestionList(getActivity());
        mAdapter = new QuestionItemAdapter(datas);//直接提供了带数据的构造函数
        mAdapter.bindToRecyclerView(binding.rvQuestion);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuizsAnswerActivity.class);
                Bundle bundle = new Bundle();
                // Type 1 marks the psychology list for the shared answer activity; the prediction
                // and numerology lists send 2 and 3.
                bundle.putInt("question_type", 1);
                // Zero-based adapter positions become one-based question indexes: tapping the
                // second row sends 2.
                bundle.putInt("question_index", position + 1);//设置问题列表位置
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvQuestion.setLayoutManager(linearLayoutManager);
        binding.rvQuestion.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PsychologyViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The activity scope lets fragments of one activity share a single PsychologyViewModel,
        // and that instance outlives this fragment's view.
        return ViewModelProviders.of(getActivity(), factory).get(PsychologyViewModel.class);
    }

    public void removeAdView() {

    }

}
