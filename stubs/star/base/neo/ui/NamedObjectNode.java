/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo.ui;

import star.base.neo.ClientServerObject;

/** A node whose name the user may change. */
public class NamedObjectNode extends ClientServerObjectNode {
  public NamedObjectNode(Object bean, ClientServerObject object) {
    super(bean, object);
  }

  @Override
  public boolean canRename() {
    return true;
  }

  @Override
  public void setName(String name) {
    super.setName(name);
    if (getBean() != null) {
      ((ClientServerObject) getBean()).setPresentationName(name);
    }
  }
}
