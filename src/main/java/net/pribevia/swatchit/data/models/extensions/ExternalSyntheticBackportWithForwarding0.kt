package net.pribevia.swatchit.data.models.extensions
