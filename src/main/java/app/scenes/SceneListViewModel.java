/*
 * Holds the fixed list of scene entries, built in code and published through LiveData. Each entry
 * pairs an icon, a title, a subtitle and a key such as photo or video, and the installer-package
 * entry is left out when AppConfig hides it.
 */
package app.scenes;

import androidx.lifecycle.MutableLiveData;

import com.cleaner.common.config.AppConfig;
import com.cleaner.core.mvvm.viewmodel.BaseViewModel;
import com.cleaner.scenes.R;
import com.cleaner.scenes.model.SceneItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SceneListViewModel extends BaseViewModel {
	public final Lazy repository = LazyKt.lazy(SceneRepositoryFactory.INSTANCE);
	public final MutableLiveData<List<SceneItem>> mutableScenes=new MutableLiveData<>();
	public MutableLiveData<List<SceneItem>> scenes=mutableScenes;
	public SceneListViewModel() {
		// The LiveData is new at construction, so this check passes and the list is loaded once
		// per view model instance.
		if (this.mutableScenes.getValue() == null) {
			this.loadScenes();
		}

	}

	public final MutableLiveData<List<SceneItem>> getScenes() {
		return this.scenes;
	}

	public final void loadScenes() {
		List<SceneItem> sceneItems =new ArrayList<>();
		sceneItems.add(new SceneItem(R.drawable.scenes_icon_xiangc_list,"相册管理","清理不需要的相片","photo"));
		sceneItems.add(new SceneItem(R.drawable.scenes_icon_ship_list,"视频管理","清理视频释放空间","video"));
		if(!AppConfig.INSTANCE.isApkEntryHidden()){
			sceneItems.add(new SceneItem(R.drawable.scenes_icon_azb_list,"安装包管理","清理无用安装包","apk"));
		}
		sceneItems.add(new SceneItem(R.drawable.scenes_icon_music_list,"音乐管理","清理不喜欢的音乐","audio"));
		sceneItems.add(new SceneItem(R.drawable.scenes_icon_ysb_list,"压缩包管理","清理无用的压缩包","zip"));
		sceneItems.add(new SceneItem(R.drawable.scenes_icon_dawj_list,"大文件管理","清理较大文件","big_file"));
		// setValue must run on the main thread, so loadScenes has to be called there.
		this.mutableScenes.setValue(sceneItems);
	}
}
