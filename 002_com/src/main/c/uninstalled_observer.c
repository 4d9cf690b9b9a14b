/*
 * libuninstalled_observer: UninstalledObserverNative.init forks a watcher of the app's data folder.
 * The watcher lives while the folder does and ends when the folder is deleted, as it is when the
 * app is uninstalled. init returns the watcher's pid, or -1 when the folder can't be watched.
 */
#include <jni.h>
#include <sys/inotify.h>
#include <unistd.h>

JNIEXPORT jint JNICALL Java_com_mitalio_observer_UninstalledObserverNative_init(
		JNIEnv *env, jclass clazz, jstring userSerialNumber, jstring dataDir) {
	const char *dir = (*env)->GetStringUTFChars(env, dataDir, NULL);
	int fd = inotify_init();
	int watch = fd < 0 ? -1 : inotify_add_watch(fd, dir, IN_DELETE_SELF);
	(*env)->ReleaseStringUTFChars(env, dataDir, dir);
	if (watch < 0) {
		if (fd >= 0) close(fd);
		return -1;
	}
	pid_t pid = fork();
	if (pid == 0) {
		struct inotify_event event;
		while (read(fd, &event, sizeof event) > 0) {
			if (event.mask & (IN_DELETE_SELF | IN_IGNORED)) break;
		}
		_exit(0);
	}
	close(fd);
	return pid;
}
