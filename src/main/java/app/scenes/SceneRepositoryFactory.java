/*
 * Supplies the Kotlin lazy initializer for SceneListViewModel's repository: a zero-argument
 * function, shared as one INSTANCE, whose invoke builds a new ScenesRepository on each call.
 */
package app.scenes;

import com.cleaner.scenes.repository.ScenesRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneRepositoryFactory extends Lambda<ScenesRepository> implements Function0<ScenesRepository> {
    public static final SceneRepositoryFactory INSTANCE = new SceneRepositoryFactory();

    public SceneRepositoryFactory() {
        super(0);
    }

    @Override
    public final ScenesRepository invoke() {
        return new ScenesRepository();
    }
}
