package me.goldze.mvvmhabit.base;

/**
 * Stand-in for MVVMHabit's BaseModel (library not served): the base of a view model's data
 * source (its repository).
 */
public class BaseModel {
    public BaseModel() {
    }
}
