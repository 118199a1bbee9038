// Stand-in for Catnip's entity getter of a level with no entities.
package com.torrifen.create.catnip.levelWrappers;

/**
 * Empty here; Catnip's class implements LevelEntityGetter.
 */
public class DummyLevelEntityGetter {
}
