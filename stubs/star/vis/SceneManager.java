/* Stand-in for the host application (see README): not the plug-in's code. */
package star.vis;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class SceneManager extends ClientServerObjectManager<Scene> {
  private Scene _selected;

  public SceneManager(ClientServerObjectKey key) {
    super(key);
  }

  public Scene createScene(String name) {
    _selected = createObject(Scene.class, name);
    return _selected;
  }

  public Scene getSelectedScene() {
    return _selected;
  }
}
