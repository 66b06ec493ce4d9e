// Stand-in for the host simulation engine's ActiveObjectCollection, which no registry serves: only the
// type that Clock's constructor takes.
package com.xj.anylogic.engine;

public class ActiveObjectCollection<E extends ActiveObject>
{
}
