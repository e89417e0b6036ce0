package com.cleaner.scenes.repository;

/**
 * Source of the file scenes' data; the scene list itself is fixed in its view model.
 */
public final class ScenesRepository {
}
