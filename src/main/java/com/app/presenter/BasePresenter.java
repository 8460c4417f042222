package com.app.presenter;

/**
 * Base of the presenters that a screen creates before its views exist.
 */
public abstract class BasePresenter {
}
