package net.pribevia.swatchit.ui.models
