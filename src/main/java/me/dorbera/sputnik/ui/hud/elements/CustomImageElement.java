/*
 * Shows a user-chosen image file as a HUD element. The path comes from a setting on the Hud
 * module. The image is loaded into a dynamic texture registered under the element's texture id,
 * and the element takes the image's pixel size.
 */
package me.dorbera.sputnik.ui.hud.elements;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.module.ModuleManager;
import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.ui.hud.ImageHudElement;

import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;

public class CustomImageElement extends ImageHudElement {

    public CustomImageElement() {
        super("customimage", 200, 200);
        // Loads the image as soon as the element is created.
        reloadTexture();
    }

    @Override protected String getImagePath() {
        Hud hud = ModuleManager.INSTANCE.getModuleByClass(Hud.class);
        // Returns an empty string when the Hud module or its setting is missing or blank, and
        // reloadTexture then loads nothing.
        if (hud != null && hud.customImagePath != null && !hud.customImagePath.getValue().isEmpty()) return hud.customImagePath.getValue();
        return "";
    }

    @Override public void reloadTexture() {
        // Cleared first, so any path or load failure leaves the element marked as having no
        // texture.
        textureLoaded = false;
        String imagePath = getImagePath();

        if (imagePath == null || imagePath.isEmpty()) return;

        File file = new File(imagePath);
        if (file.exists() && file.isFile()) {
            try (InputStream stream = new FileInputStream(file)) {
                NativeImage img = NativeImage.read(stream);

                // Closes the previous texture before it is replaced.
                if (this.texture != null) this.texture.close();

                mc.getTextureManager().getTexture(textureId);
                // Releases whatever is registered under textureId so the new texture can be
                // registered under the same id.
                mc.getTextureManager().release(textureId);

                this.texture = new DynamicTexture(textureId::toString, img);

                this.imageWidth = img.getWidth();
                this.imageHeight = img.getHeight();
                // Element size becomes the image's pixel size, so a 64×32 file gives a 64×32
                // element.
                this.w = this.imageWidth;
                this.h = this.imageHeight;

                mc.getTextureManager().register(textureId, this.texture);
                textureLoaded = true;

                Sputnik.LOGGER.info(Component.translatable("sputnik.hud.info.textureloaded", getId()).getString());
            } catch (Exception e) {
                // Any read or register error is only logged, and textureLoaded stays false.
                Sputnik.LOGGER.error(Component.translatable("sputnik.hud.error.texture", getId(), e.getMessage()).getString());
            }
        } else {
            Sputnik.LOGGER.error(Component.translatable("sputnik.hud.error.texture", getId(), "file not found: " + imagePath).getString());
        }
    }

    @Override public List<Component> getTooltip() {
        return List.of(
                Component.translatable("sputnik.hud.element.customimage.name"),
                Component.translatable("sputnik.hud.element.customimage.desc")
        );
    }
}
