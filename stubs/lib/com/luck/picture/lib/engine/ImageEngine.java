// Stand-in for the PictureSelector 2.5.x image engine type (not served by any registry): the type the app hands to imageEngine().
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
